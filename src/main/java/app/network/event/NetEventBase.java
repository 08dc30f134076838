/*
 * Holds a valid flag, true by default, plus indexed content text and a list of ComplianceItem
 * entries.
 */
package app.network.event;

import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

public class NetEventBase
{
    public boolean valid = true;

    @FieldIndex(1) public String content;

    @FieldIndex(2) public ArrayList<ComplianceItem> entries;
}
