/*
 * Covers the ways of starting the program other than main. These are: as an applet inside the
 * AppletViewer, as a pane placed in a caller's window, closing the main window with System.exit
 * intercepted, and the look-and-feel and screen options. field reads private members by
 * reflection, and close sends WINDOW_CLOSING on the event thread so the window listeners run as on
 * a user's close. Look-and-feel, decoration and the screen property are global, so the last test
 * restores them in finally.
 */
package users.ntnu.fkh.wave_reflectfromoneend_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.security.Permission;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

import org.colos.ejs.library.LauncherApplet;
import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

import appletviewer.AppletViewer;

public class OtherStartsTest extends ModelFixture {
  /**
   * The program's own window has the title "Frame", so this tells whether it opened its own window
   * instead of being embedded.
   */
  private static boolean aFrameWindowShows() {
    return Arrays.stream(Frame.getFrames()).anyMatch(frame -> frame.isShowing() && "Frame".equals(frame.getTitle()));
  }

  /**
   * getDeclaredField finds only fields declared in owner itself, so owner must be the class that
   * declares the field, such as LauncherApplet for _model.
   */
  private static Object field(Class<?> owner, Object object, String name) throws Exception {
    Field field = owner.getDeclaredField(name);
    field.setAccessible(true);
    return field.get(object);
  }

  /**
   * invokeAndWait wraps an exception thrown by a listener in an InvocationTargetException, which
   * the exit test catches.
   */
  private static void close(Window window) throws Exception {
    onEdt(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
  }

  @Test
  public void theAppletShowsTheSimulationInsideTheViewerAndStopsOnClosing() throws Exception {
    String applet = wave_reflectfromoneendApplet.class.getName();
    // The arguments are the applet's class name, then its width and height. The viewer's frame
    // takes the class name as its title, which is how it is found next.
    AppletViewer.main(new String[] { applet, "759", "465" });
    JFrame viewer = (JFrame) Arrays.stream(Frame.getFrames()).filter(frame -> applet.equals(frame.getTitle())).findFirst().get();
    wave_reflectfromoneendApplet theApplet = find(viewer.getContentPane(), wave_reflectfromoneendApplet.class);
    wave_reflectfromoneend model = (wave_reflectfromoneend) field(LauncherApplet.class, theApplet, "_model");
    assertNotNull(find(theApplet.getContentPane(), DrawingPanel2D.class));
    assertFalse(aFrameWindowShows());
    double t = model.t;
    waitFor(() -> model.t > t);

    // Closing the viewer runs the applet's stop and destroy. The model ends paused, and its ODE
    // field is cleared.
    close(viewer);
    assertTrue(model._isPaused());
    assertNull("_freeMemory ran", field(wave_reflectfromoneend.class, model, "_ODEi_evolution1"));
  }

  @Test
  public void getModelPaneRunsTheSimulationInTheCallersWindow() throws Exception {
    JFrame owner = new JFrame("owner");
    // The model pane goes into a caller's frame, and no window titled "Frame" appears.
    JComponent pane = wave_reflectfromoneend.getModelPane(null, owner);
    onEdt(() -> {
      owner.add(pane);
      owner.setSize(759, 440);
      owner.setVisible(true);
    });
    assertFalse(aFrameWindowShows());
    DrawingPanel2D panel = find(pane, DrawingPanel2D.class);
    // The panel is painted only after layout has given it a width.
    waitFor(() -> panel.isShowing() && panel.getWidth() > 0);
    BufferedImage first = snapshot(panel);
    Thread.sleep(300);
    // Two 400×200 paints taken 300 ms apart must differ pixel for pixel, which shows the pulse is
    // moving.
    assertFalse("the pulse moved", Arrays.equals(first.getRGB(0, 0, 400, 200, null, 0, 400), snapshot(panel).getRGB(0, 0, 400, 200, null, 0, 400)));
    click(find(pane, JButton.class)); // pauses it
  }

  /**
   * Resizes the panel to 400×200 and paints it into an off-screen image on the event thread.
   */
  private static BufferedImage snapshot(DrawingPanel2D panel) throws Exception {
    BufferedImage image = new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB);
    onEdt(() -> {
      panel.setSize(400, 200);
      panel.paint(image.getGraphics());
    });
    return image;
  }

  @Test
  @SuppressWarnings("removal")
  public void closingTheWindowRunsOnExitAndEndsTheProgram() throws Exception {
    wave_reflectfromoneend model = start();
    int[] exitStatus = { -1 };
    // This manager allows everything except exit. It records the status and throws, so the JVM
    // keeps running for the assertions.
    System.setSecurityManager(new SecurityManager() {
      public void checkPermission(Permission permission) { }

      public void checkExit(int status) {
        exitStatus[0] = status;
        throw new SecurityException("exit caught by the test");
      }
    });
    try {
      close((Window) model._view.drawingFrame);
    } catch (InvocationTargetException exc) {
      assertTrue(exc.getCause() instanceof SecurityException);
    } finally {
      // The manager is removed even on failure, so later tests can exit normally.
      System.setSecurityManager(null);
    }
    // The close ran _onExit and then System.exit(0): the model is paused and its ODE field
    // cleared.
    assertEquals(0, exitStatus[0]);
    assertTrue(model._isPaused());
    assertNull("_freeMemory ran", field(wave_reflectfromoneend.class, model, "_ODEi_evolution1"));
  }

  @Test
  public void theLookAndFeelAndScreenOptions() throws Exception {
    String metal = UIManager.getLookAndFeel().getClass().getName();
    try {
      // Nimbus decorates frames and dialogs by default, while -_doNotDecorateWindows turns
      // decoration off. An unknown look name still opens the window and keeps the current look,
      // Metal.
      start("-_lookAndFeel", "Nimbus");
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertTrue(JFrame.isDefaultLookAndFeelDecorated() && JDialog.isDefaultLookAndFeelDecorated());
      start("-_lookAndFeel", "Metal", "-_doNotDecorateWindows");
      assertEquals("Metal", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated() || JDialog.isDefaultLookAndFeelDecorated());
      assertTrue(((Frame) start("-_lookAndFeel", "NoSuchLook")._view.drawingFrame).isShowing());
      assertEquals("Metal", UIManager.getLookAndFeel().getName());

      GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
      // The screen property chooses the index of the device the window opens on. A value that is
      // not a number still lets the window open.
      System.setProperty("screen", String.valueOf(screens.length - 1));
      assertEquals(screens[screens.length - 1], screenOf(start()));
      System.setProperty("screen", "not a number");
      assertTrue(((Frame) start()._view.drawingFrame).isShowing());
    } finally {
      System.clearProperty("screen");
      UIManager.setLookAndFeel(metal);
      JFrame.setDefaultLookAndFeelDecorated(false);
      JDialog.setDefaultLookAndFeelDecorated(false);
    }
  }

  private static GraphicsDevice screenOf(wave_reflectfromoneend model) {
    return model._view.drawingFrame.getGraphicsConfiguration().getDevice();
  }
}
