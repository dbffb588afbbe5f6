/*
 * Stand-in for the simulation library (org.colos.ejs.library.control), written for this project: an
 * element of a view. A property is a constant, the name of a variable of the view's table, or a
 * %target.method()% call; the last two are read again on every update of the view.
 */
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ControlElement {
  private static final Set<String> ACTIONS = Set.of("action", "actionOn", "actionOff", "dragaction", "onExit", "_ejs_SecondAction_");
  EjsControl control;
  protected String name;
  private final Map<String,String> bound = new ConcurrentHashMap<String,String>();
  private final Map<String,String> actions = new ConcurrentHashMap<String,String>();
  private String position;

  public abstract Object getObject();

  /** Applies a property's value: the constant's text, or what its variable or call gives. */
  protected abstract void apply(String property, Object value);

  /** Called at each update, once the bound properties are applied. */
  protected void refresh() { }

  /** The component that a parent places; a frame gives its content. */
  protected Component getComponent() { return (Component) getObject(); }

  /** Places a child element in this one's container. */
  protected void addChild(ControlElement child) {
    Container container = (Container) getComponent();
    String where = child.position == null ? null : Character.toUpperCase(child.position.charAt(0)) + child.position.substring(1);
    container.add(child.getComponent(), where);
    container.revalidate();
  }

  public ControlElement setProperty(String property, String value) {
    bound.remove(property);
    if (ACTIONS.contains(property)) actions.put(property, value);
    else if (control.isBound(value)) {
      bound.put(property, value);
      set(property, control.resolve(value));
    } else set(property, value);
    return this;
  }

  private void set(String property, Object value) {
    if (value == null) return;
    if ("parent".equals(property)) control.getElement(value.toString()).addChild(this);
    else if ("position".equals(property)) position = value.toString();
    else apply(property, value);
  }

  void update() {
    for (Map.Entry<String,String> entry : bound.entrySet()) set(entry.getKey(), control.resolve(entry.getValue()));
    refresh();
  }

  /** True for a window that its owner places, never to be shown on its own. */
  protected boolean holdsWindow() { return control.holdsWindow(name); }

  /** The view's table of variables. */
  protected Map<String,Object> variables() { return control.table; }

  /**
   * A user's change: a non-null value is stored in the variable that `variable` names, then the
   * action of that property and the second action run.
   */
  protected void userAction(Object value, String actionProperty) {
    if (value != null && bound.containsKey("variable")) control.userChange(bound.get("variable"), value);
    invokeAction(actionProperty);
    invokeAction("_ejs_SecondAction_");
  }

  protected void invokeAction(String actionProperty) {
    String action = actions.get(actionProperty);
    if (action != null) control.invoke(action);
  }

  /** The properties that every Swing element has. */
  protected void applyComponent(String property, Object value) {
    Component component = (Component) getObject();
    if ("enabled".equals(property)) component.setEnabled(toBoolean(value));
    else if ("visible".equals(property)) component.setVisible(toBoolean(value));
    else if ("background".equals(property)) component.setBackground(toColor(value));
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(text(value));
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(text(value));
  }

  /** The text of a constant, without its quotes. */
  protected static String text(Object value) {
    String text = value.toString().trim();
    return text.length() > 1 && text.startsWith("\"") && text.endsWith("\"") ? text.substring(1, text.length() - 1) : text;
  }

  /** "w,h", "x,y" or "r,g,b,a". */
  protected static int[] toInts(Object value) {
    String[] parts = text(value).split(",");
    int[] numbers = new int[parts.length];
    for (int i = 0; i < parts.length; i++) numbers[i] = Integer.parseInt(parts[i].trim());
    return numbers;
  }

  /** A Color, a colour's name (BLUE, green) or "r,g,b" with an optional alpha. */
  protected static Color toColor(Object value) {
    if (value instanceof Color) return (Color) value;
    String text = text(value);
    if (!text.contains(",")) {
      try {
        return (Color) Color.class.getField(text.toUpperCase()).get(null);
      } catch (ReflectiveOperationException exc) {
        throw new IllegalArgumentException("No colour named " + text);
      }
    }
    int[] rgba = toInts(text);
    return new Color(rgba[0], rgba[1], rgba[2], rgba.length > 3 ? rgba[3] : 255);
  }
}
