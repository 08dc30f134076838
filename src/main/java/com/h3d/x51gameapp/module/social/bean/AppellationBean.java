/*
 * Holds one appellation record: an id, name, title, description and selected flag, tagged 1 to 5
 * for the network framework's FieldIndex mapping. Two untagged ordinals sit beside them. The
 * static copy method builds an independent bean with the same values, so a caller can change the
 * copy without touching the source.
 */
package com.h3d.x51gameapp.module.social.bean;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51gameapp.module.social.enu.X5RelationAppellationType;

public class AppellationBean {
    @FieldIndex(1)
    public int id;
    @FieldIndex(2)
    public String name;
    @FieldIndex(3)
    public String title;
    @FieldIndex(4)
    public String description;
    @FieldIndex(5)
    public boolean selected;
    /**
     * These two fields carry no FieldIndex tag, and each new bean starts them at the ordinals of
     * FRAT_First and FRAT_Second from X5RelationAppellationType.
     */
    public int firstTypeOrdinal = X5RelationAppellationType.FRAT_First.ordinal();
    public int secondTypeOrdinal = X5RelationAppellationType.FRAT_Second.ordinal();

    /**
     * Copies all seven fields one by one, including the two ordinals, so a copy keeps any ordinals
     * changed after construction. The strings are shared references, which is harmless because
     * String is immutable. A null sourceBean throws NullPointerException on the first field read.
     */
    public static AppellationBean copy(AppellationBean sourceBean) {
        AppellationBean result = new AppellationBean();
        result.id = sourceBean.id;
        result.name = sourceBean.name;
        result.title = sourceBean.title;
        result.description = sourceBean.description;
        result.selected = sourceBean.selected;
        result.firstTypeOrdinal = sourceBean.firstTypeOrdinal;
        result.secondTypeOrdinal = sourceBean.secondTypeOrdinal;
        return result;
    }
}
