/*
 * Stand-in for the simulation library (org.colos.ejs.library.external), written for this project: an
 * external application that a model may link.
 */
package org.colos.ejs.library.external;

public interface ExternalApp {
}
