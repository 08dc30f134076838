/*
 * Holder for a list of character id models and two head image address strings, one static and one
 * dynamic. Fields start null, and the paired getters and setters store and return the given
 * references directly.
 */
package com.h3d.x51gameapp.module.social.event;

import java.util.List;

public class X5GameCharacterIdsListModel {
    /**
     * Package-private, like the two address fields, so classes in this package can read or assign
     * it without the accessors.
     */
    List<X5GameCharacterIdsModel> character_infos;
    String x51_custom_static_head_addr;
    String x51_custom_dynamic_head_addr;
    public List<X5GameCharacterIdsModel> getCharacter_infos() {
        return character_infos;
    }

    public String getX51_custom_dynamic_head_addr() {
        return x51_custom_dynamic_head_addr;
    }

    public String getX51_custom_static_head_addr() {
        return x51_custom_static_head_addr;
    }

    public void setCharacter_infos(List<X5GameCharacterIdsModel> character_infos) {
        this.character_infos = character_infos;
    }

    public void setX51_custom_dynamic_head_addr(String x51_custom_dynamic_head_addr) {
        this.x51_custom_dynamic_head_addr = x51_custom_dynamic_head_addr;
    }

    public void setX51_custom_static_head_addr(String x51_custom_static_head_addr) {
        this.x51_custom_static_head_addr = x51_custom_static_head_addr;
    }
}
