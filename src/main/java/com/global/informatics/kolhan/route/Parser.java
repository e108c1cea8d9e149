/*
 * An interface with two methods: one yields an Address, the other a Route.
 */
package com.global.informatics.kolhan.route;

public interface Parser {

    public Address parseAddress();
    public Route parse();

}
