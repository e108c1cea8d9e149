package com.global.informatics.kolhan.route;

/**
 * A route that a Parser produces.
 */
public class Route {
}
