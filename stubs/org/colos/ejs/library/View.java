/*
 * Stand-in for the simulation library (org.colos.ejs.library), written for this project: what a
 * simulation and its model call on their view.
 */
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  Component getComponent(String name);

  ControlElement getElement(String name);

  void update();

  void reset();

  void read(String variable);
}
