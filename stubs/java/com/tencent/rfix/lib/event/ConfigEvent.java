/* Stand-in for the hotfix SDK's config step event (com.tencent.rfix.lib.event.ConfigEvent). */
package com.tencent.rfix.lib.event;

public class ConfigEvent {
}
