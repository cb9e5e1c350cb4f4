/*
 * Tests a Processing pie-chart sketch by launching it in its own window, then checking its fields
 * and rendered pixels. start() blocks until the first draw has finished. waitFor polls a condition
 * because the sketch runs on its own thread.
 */
import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import processing.core.PApplet;

public class b_f_piechartTest {
  static void waitFor(BooleanSupplier done) throws InterruptedException {
    // Polls up to 200 times at 50 ms (about ten seconds), then fails if the condition still does
    // not hold.
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) Thread.sleep(50);
    assertTrue("timed out", done.getAsBoolean());
  }

  static boolean inked(PApplet s, float x, float y) { // a non-white pixel in a label's box
    for (int dx = -12; dx <= 12; dx++)
      for (int dy = -14; dy <= 2; dy++) if (s.get((int) x + dx, (int) y + dy) != 0xFFFFFFFF) return true;
    return false;
  }

  static b_f_piechart start() throws InterruptedException {
    b_f_piechart s = new b_f_piechart();
    PApplet.runSketch(new String[] { "--bgcolor=#F0F0F0", "b_f_piechart" }, s);
    waitFor(() -> s.frameCount > 1); // frame 1 is setup(), frame 2 the first draw()
    return s;
  }

  @Test
  public void startDrawsLabelledPie() throws Exception {
    b_f_piechart s = start();
    assertEquals(500, s.width);
    assertEquals(500, s.height);
    assertTrue(s.NUMERO >= 5 && s.NUMERO <= 9);
    assertEquals(s.NUMERO, s.VALORI.length);
    float sum = 0;
    for (int i = 0; i < s.NUMERO; i++) {
      assertTrue(s.VALORI[i] >= 5 && s.VALORI[i] <= 49);
      float mid = sum + s.angoli[i] / 2; // labels sit 235 px from the centre, past the 210 px circle
      assertTrue("label " + i, inked(s, 250 + 235 * PApplet.cos(mid), 250 + 235 * PApplet.sin(mid)));
      sum += s.angoli[i];
    }
    // The slice angles together must close the full circle.
    assertEquals(PApplet.TWO_PI, sum, 1e-4);
    assertEquals(0xFFFFFFFF, s.get(2, 2));
    assertNotEquals(0xFFFFFFFF, s.get(250, 250));
    assertNotEquals(0xFFFFFFFF, s.get(250, 400));
  }

  @Test
  public void clickDrawsNewChart() throws Exception {
    b_f_piechart s = start();
    int[] values = s.VALORI;
    int frames = s.frameCount;
    s.loadPixels();
    // Copies the pixels so a redraw after the click can be detected.
    int[] before = s.pixels.clone();
    s.dispatchEvent(new MouseEvent(s, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 250, 250, 1, false, MouseEvent.BUTTON1));
    waitFor(() -> s.frameCount > frames);
    // A new array reference shows the values were replaced, not just redrawn.
    assertNotSame(values, s.VALORI);
    s.loadPixels();
    assertFalse(java.util.Arrays.equals(before, s.pixels));
  }
}
