/*
 * Stand-in for MoEngage's com.moengage.core.model.UserGender: the genders MoEHelper.setGender takes.
 */
package com.moengage.core.model;

public enum UserGender {
    MALE,
    FEMALE,
    OTHER
}
