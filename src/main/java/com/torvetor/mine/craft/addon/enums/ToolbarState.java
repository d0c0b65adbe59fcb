package com.torvetor.mine.craft.addon.enums;

/**
 * The state of the toolbar.
 */
public enum ToolbarState {

    /**
     * Main toolbar state.
     */
    MAIN,

    /**
     * More apps state.
     */
    MORE,

    /**
     * Guide state.
     */
    GUIDE

}
