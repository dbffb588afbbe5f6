/*
 * Stand-in for the runtime settings of the physics library (org.opensourcephysics.display), written
 * for this project: the tools flags and the Swing look and feel.
 */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  public static boolean loadTranslatorTool = true;
  public static boolean loadDataTool = true;
  public static boolean loadFourierTool = true;
  public static boolean loadExportTool = true;

  /**
   * Installs the Swing look and feel of that name (or class name), with frames and dialogs decorated
   * by it or plain. An unknown name leaves the look and feel as it is.
   */
  public static void setLookAndFeel(boolean decorateWindows, String name) {
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name) || info.getClassName().equals(name)) {
        try {
          UIManager.setLookAndFeel(info.getClassName());
        } catch (Exception exc) {
          exc.printStackTrace();
          return;
        }
        JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
        JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
        return;
      }
    }
  }

  /** No launcher runs the programs here. */
  public static boolean isLauncherMode() { return false; }
}
