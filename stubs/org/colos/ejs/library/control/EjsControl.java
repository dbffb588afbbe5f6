/*
 * Stand-in for the simulation library (org.colos.ejs.library.control), written for this project: a
 * view's table of variables and its named elements, whose properties read the table or call the
 * view's targets, and whose user changes go back through the variables' listeners.
 */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.colos.ejs.library.Simulation;

public abstract class EjsControl {
  private static int defaultScreen = -1;
  private final Object simulation;
  private final String windowName;
  private final Frame ownerFrame;
  private final Map<String,Object> targets = new ConcurrentHashMap<String,Object>();
  final Map<String,Object> table = new ConcurrentHashMap<String,Object>();
  private final Map<String,ControlElement> elements = new ConcurrentHashMap<String,ControlElement>();
  private final Map<String,List<String>> listeners = new ConcurrentHashMap<String,List<String>>();
  private boolean updateSimulation = true;
  private URL userCodebase;

  /** Action strings without a target are called on the simulation. */
  public EjsControl(Object simulation, String windowName, Frame frame) {
    this.simulation = simulation;
    this.windowName = windowName;
    this.ownerFrame = frame;
  }

  public abstract void propagateValues();

  public abstract void read(String variable);

  public abstract void blockVariable(String variable);

  /** Frames open on that screen device, if it exists. */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  /** The configuration of the default screen, or null for the system's default. */
  public static GraphicsConfiguration getDefaultScreenConfiguration() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    return defaultScreen >= 0 && defaultScreen < screens.length ? screens[defaultScreen].getDefaultConfiguration() : null;
  }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  /** Fills the table with the model's values. */
  public void initialize() { propagateValues(); }

  /** False: a user's change in a control reaches no listener. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setUserCodebase(URL codebase) { userCodebase = codebase; }

  /** The elements here have no menus to add entries to. */
  public void addElementsMenuEntries() { }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, name -> new CopyOnWriteArrayList<String>()).add(action);
  }

  public void setValue(String name, Object value) { table.put(name, value); }

  public double getDouble(String name) { return ((Number) table.get(name)).doubleValue(); }

  public int getInt(String name) { return ((Number) table.get(name)).intValue(); }

  public boolean getBoolean(String name) { return (Boolean) table.get(name); }

  public Object getObject(String name) { return table.get(name); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** The element's component; for a frame, its content. */
  public Component getComponent(String name) { return elements.get(name).getComponent(); }

  /** Pushes the model's values and lets every element re-read its bound properties. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  /** The view has re-applied its constant properties; the next update pushes the values. */
  public void reset() { }

  /**
   * True for a window handed to its owner, to be placed there and never shown on its own: the one
   * named with a frame, or any in an applet.
   */
  boolean holdsWindow(String name) {
    return (ownerFrame != null && name.equals(windowName)) || ((Simulation) simulation).getModel()._isApplet();
  }

  /** A %target.method()% call or the name of a variable of the table. */
  boolean isBound(String value) {
    return value != null && ((value.length() > 1 && value.startsWith("%") && value.endsWith("%")) || table.containsKey(value));
  }

  Object resolve(String value) {
    return value.startsWith("%") ? invoke(value.substring(1, value.length() - 1)) : table.get(value);
  }

  /** A user's change of a variable: block it, store it and run its listeners. */
  void userChange(String variable, Object value) {
    blockVariable(variable);
    setValue(variable, value);
    if (!updateSimulation) return;
    for (String listener : listeners.getOrDefault(variable, List.of())) invoke(listener);
  }

  /** Calls target.method() or method("text"), with the simulation as the default target. */
  Object invoke(String action) {
    int open = action.indexOf('(');
    String head = action.substring(0, open).trim();
    String argument = action.substring(open + 1, action.lastIndexOf(')')).trim();
    int dot = head.lastIndexOf('.');
    Object target = dot < 0 ? simulation : targets.get(head.substring(0, dot));
    String method = head.substring(dot + 1);
    try {
      if (argument.isEmpty()) return target.getClass().getMethod(method).invoke(target);
      Method withText = target.getClass().getMethod(method, String.class);
      return withText.invoke(target, argument.substring(1, argument.length() - 1));
    } catch (InvocationTargetException exc) {
      exc.getCause().printStackTrace();
    } catch (ReflectiveOperationException exc) {
      exc.printStackTrace();
    }
    return null;
  }
}
