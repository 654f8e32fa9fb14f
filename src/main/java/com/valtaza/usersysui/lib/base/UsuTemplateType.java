package com.valtaza.usersysui.lib.base;

import androidx.annotation.Keep;

/**
 * The look of the user system's pages. An unknown value falls back to TYPE_0.
 */
@Keep
public enum UsuTemplateType {
    TYPE_0;

    public static UsuTemplateType getTemplateType(int type) {
        for (UsuTemplateType t : values()) {
            if (t.ordinal() == type) return t;
        }
        return TYPE_0;
    }
}
