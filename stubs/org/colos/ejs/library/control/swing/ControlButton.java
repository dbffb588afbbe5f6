/*
 * Stand-in for the simulation library (org.colos.ejs.library.control.swing), written for this
 * project: a button that runs its action.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> userAction(null, "action"));
  }

  public Object getObject() { return button; }

  protected void apply(String property, Object value) {
    if ("text".equals(property)) button.setText(text(value));
    else if ("image".equals(property)) button.setIcon(ResourceLoader.getIcon(text(value)));
    else applyComponent(property, value);
  }
}
