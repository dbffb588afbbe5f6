/*
 * Stand-in for the JDK's old applet viewer, which no browser or JDK here provides: it does the host's
 * part and no more. Usage: AppletViewer className [width height]. The applet gets a stub whose code
 * base is the working directory and sits in a window; init() and start() run, and closing the
 * window runs stop() and destroy().
 */
package appletviewer;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;

import javax.swing.JFrame;

public class AppletViewer {
  public static void main(String[] args) throws Exception {
    Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    URL codeBase = new File("").getAbsoluteFile().toURI().toURL();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      public String getParameter(String name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { applet.setSize(width, height); }
    });
    JFrame frame = new JFrame(args[0]);
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
      }
    });
    applet.setPreferredSize(args.length > 2 ? new Dimension(Integer.parseInt(args[1]), Integer.parseInt(args[2])) : new Dimension(640, 480));
    frame.add(applet);
    frame.pack();
    frame.setVisible(true);
    applet.init();
    applet.start();
    applet.validate();
  }
}
