/*
 * Stand-in for the simulation library (org.colos.ejs.library.external), written for this project: the
 * external applications of a model. This model links none, so there is nothing to reset.
 */
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

public class ExternalAppsHandler {
  public ExternalAppsHandler(Model model) { }

  public void resetIC() { }
}
