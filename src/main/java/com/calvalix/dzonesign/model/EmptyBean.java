/*
 * Declares no fields or methods, so each instance carries no data.
 */
package com.calvalix.dzonesign.model;

public class EmptyBean {
}
