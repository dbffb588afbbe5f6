package users.ntnu.fkh.wave_reflectfromoneend_pkg;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.After;

/** Starts the program as main does and closes what a test opened. */
public abstract class ModelFixture {
  protected final List<wave_reflectfromoneend> models = new ArrayList<wave_reflectfromoneend>();

  /** main's own two steps, keeping the model that main drops. */
  protected wave_reflectfromoneend start(String... args) {
    wave_reflectfromoneend._common_initialization(args);
    wave_reflectfromoneend model = new wave_reflectfromoneend(args);
    models.add(model);
    return model;
  }

  @After
  public void closeAll() throws Exception {
    for (wave_reflectfromoneend model : models) model._pause();
    onEdt(() -> { for (Window window : Window.getWindows()) window.dispose(); });
  }

  protected static void onEdt(Runnable action) throws Exception {
    SwingUtilities.invokeAndWait(action);
  }

  /** A user's click, on the event dispatch thread. */
  protected static void click(AbstractButton button) throws Exception {
    onEdt(button::doClick);
  }

  protected static void waitFor(BooleanSupplier condition) throws Exception {
    long end = System.currentTimeMillis() + 5000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
      Thread.sleep(20);
    }
  }

  /** The first component of that type below the container, or null. */
  protected static <T> T find(Container container, Class<T> type) {
    for (Component child : container.getComponents()) {
      if (type.isInstance(child)) return type.cast(child);
      T found = child instanceof Container ? find((Container) child, type) : null;
      if (found != null) return found;
    }
    return null;
  }
}
