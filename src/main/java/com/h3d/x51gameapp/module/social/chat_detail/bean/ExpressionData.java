/*
 * Groups expression tabs as a list of order strings plus a map from string keys to ExpressionTab.
 * Both collections are stored and returned by reference, not copied, and stay null until their
 * setters run.
 */
package com.h3d.x51gameapp.module.social.chat_detail.bean;

import java.util.HashMap;
import java.util.List;

/**
 * data object
 * Expression pack data
 *
 */
public class ExpressionData {
    private List<String> tabOrder;
    private HashMap<String, ExpressionTab> allTab;

    public HashMap<String, ExpressionTab> getAllTab() {
        return allTab;
    }

    public List<String> getTabOrder() {
        return tabOrder;
    }

    public void setAllTab(HashMap<String, ExpressionTab> allTab) {
        this.allTab = allTab;
    }

    public void setTabOrder(List<String> tabOrder) {
        this.tabOrder = tabOrder;
    }

    @Override
    public String toString() {
        return "ExpressionData{" +
                "tabOrder=" + tabOrder +
                ", allTab=" + allTab +
                '}';
    }
}
