package com.global.informatics.kolhan.route;

/**
 * An address that a Parser produces.
 */
public class Address {
}
