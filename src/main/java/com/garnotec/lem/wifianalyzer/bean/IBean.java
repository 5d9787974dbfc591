/*
 * Empty marker interface; it declares no methods.
 */
package com.garnotec.lem.wifianalyzer.bean;

public interface IBean {
}
