/*
 * Stand-in for the simulation library (org.colos.ejs.library.control.swing), written for this
 * project: a button whose boolean variable holds its state. True shows imageOn and a click runs
 * actionOn; false shows imageOff and a click runs actionOff.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();
  private boolean state;
  private Icon iconOn, iconOff;

  public ControlTwoStateButton() {
    button.addActionListener(event -> userAction(null, state ? "actionOn" : "actionOff"));
  }

  public Object getObject() { return button; }

  protected void apply(String property, Object value) {
    if ("variable".equals(property)) state = toBoolean(value);
    else if ("imageOn".equals(property)) iconOn = ResourceLoader.getIcon(text(value));
    else if ("imageOff".equals(property)) iconOff = ResourceLoader.getIcon(text(value));
    else applyComponent(property, value);
    button.setIcon(state ? iconOn : iconOff);
  }
}
