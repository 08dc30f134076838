// Stand-in for the diagnostics SDK (its core is absent): marks an int that holds one of the protocol's UploadStatus values.
package com.tencent.tddiag.protocol;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UploadStatus {
}
