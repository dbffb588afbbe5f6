/*
 * Connects the model to its view and sets up playback and localization for the simulation. The
 * constructor must set _model._simulation and _model._view before returning, because the model's
 * constructor reads the view right afterwards. It creates the view, lets an applet capture the
 * drawingFrame window, runs at 20 frames per second with one model step per display, and resets
 * with autoplay on. setViewLocale pushes translated texts and images onto view elements by name.
 */
package users.ntnu.fkh.wave_reflectfromoneend_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * The Simulation class
 */
class wave_reflectfromoneendSimulation extends Simulation {

  public wave_reflectfromoneendSimulation(wave_reflectfromoneend _model, String _name, Frame _frame, URL _codebase, boolean _isStandAlone) {
    videoUtil  = new VideoUtilClass();
    try {
      // System.getProperty can throw a SecurityException. That case, like a missing or non-"true"
      // property, leaves the EJS flag false.
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch(Exception _exc) { setUnderEjs(false); }
    setCodebase(_codebase);
    setModel(_model);
    _model._simulation = this;
    // The view is stored on the model here, so it exists before the applet capture and the reset
    // below.
    setView(_model._view = new wave_reflectfromoneendView(this,_name,_frame));
    if (_model._isApplet()) _model._getApplet().captureWindow(_model,"drawingFrame");
    // At 20 frames per second, one step per display and the default dt of 0.05, simulated time
    // advances about one unit per second at the nominal rate.
    setFPS(20);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Both branches reset and turn autoplay on; only the order differs. The args constructor,
    // getModelPane and the applet pass true, while the model's no-argument constructor passes
    // false.
    if (_isStandAlone) {
      setAutoplay(true);
      reset();
    }
    else {
      reset();
      setAutoplay(true);
    }
    // Applies the current locale again, with false so the view is not refreshed at this point.
    setLocaleItem(getLocaleItem(),false); // no update view

  }

  public List<String> getWindowsList() {
    List<String> winNameList = new ArrayList<String>();
    winNameList.add("drawingFrame");
    return winNameList;
  }

  public String getMainWindow() { return "drawingFrame"; }

  protected void setViewLocale() {
     // The second argument of each translateString is its default text, and those defaults keep
     // their quotation marks as part of the property value.
     getView().getElement("drawingFrame").setProperty("title", translateString("View.drawingFrame.title", "\"Frame\"")).setProperty("size", translateString("View.drawingFrame.size", "\"759,440\""));
     // Elements looked up without a setProperty call get no translated text here.
     getView().getElement("drawingPanel");
     getView().getElement("analyticCurve");
     getView().getElement("shapeL");
     getView().getElement("shapeR");
     getView().getElement("shapeL2");
     getView().getElement("shapeR2");
     getView().getElement("analyticCurveRA");
     getView().getElement("analyticCurveRB");
     getView().getElement("analyticCurveLA");
     getView().getElement("analyticCurveLB");
     getView().getElement("analyticCurveR");
     getView().getElement("analyticCurveL");
     getView().getElement("segmenth");
     getView().getElement("segment");
     getView().getElement("segment2");
     getView().getElement("shape2");
     getView().getElement("shape");
     getView().getElement("panel");
     getView().getElement("panel2");
     getView().getElement("checkBoxL2").setProperty("text", translateString("View.checkBoxL2.text", "\"components\""));
     getView().getElement("checkBoxL").setProperty("text", translateString("View.checkBoxL.text", "\"show\""));
     getView().getElement("buttonsPanel");
     getView().getElement("playPauseButton").setProperty("imageOn", translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("imageOff", translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
     getView().getElement("buttonstep").setProperty("text", translateString("View.buttonstep.text", "\"step\""));
     getView().getElement("resetButton").setProperty("image", translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"));
     getView().getElement("slidersigma").setProperty("format", translateString("View.slidersigma.format", "\"sigma=0.00\""));
     getView().getElement("panel3");
     getView().getElement("checkBoxR").setProperty("text", translateString("View.checkBoxR.text", "\"show\""));
     getView().getElement("checkBoxR2").setProperty("text", translateString("View.checkBoxR2.text", "\"components\""));
    // The superclass step runs only after the element texts above are set.
    super.setViewLocale();
  }

}
