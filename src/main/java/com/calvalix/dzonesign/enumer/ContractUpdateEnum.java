/*
 * Two plain constants with no fields, lookup or extra behaviour.
 */
package com.calvalix.dzonesign.enumer;

public enum ContractUpdateEnum {
    UPDATE,
    UPLOAD;
}
