/*
 * Stand-in for the simulation library (org.colos.ejs.library.utils), written for this project: the
 * video capture tool, which nothing here uses beyond creating it.
 */
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
