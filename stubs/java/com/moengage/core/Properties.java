/*
 * Stand-in for MoEngage's event attributes (com.moengage.core.Properties), which are not rebuilt
 * here: the attributes given to an event, kept in the order they were added.
 */
package com.moengage.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class Properties {

    /** The attributes as added; a later value of a name replaces the earlier one. */
    public final Map<String, Object> attributes = new LinkedHashMap<>();

    public void addAttribute(String name, Object value) {
        attributes.put(name, value);
    }
}
