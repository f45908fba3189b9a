/*
 * Checks Txt.join on lists and arrays, including single-element and empty input, and checks that
 * Txt.msg shows a value's text in a visible window.
 */
package texto;

import static org.junit.Assert.*;

import java.awt.EventQueue;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.Test;

public class TxtTest {

	@Test(timeout=10000)
	public void joinEnSusDosFormas(){
		assertEquals("a, b, c", Txt.join(Arrays.asList("a", "b", "c"), ", "));
		assertEquals("a, b, c", Txt.join(new String[]{"a", "b", "c"}, ", "));
		assertEquals("a", Txt.join(Arrays.asList("a"), ", "));
		assertEquals("a", Txt.join(new String[]{"a"}, ", "));
		assertEquals("", Txt.join(new ArrayList<String>(), ", "));
		assertEquals("", Txt.join(new String[0], ", "));
	}

	@Test(timeout=10000)
	public void msgMuestraElValor() throws Exception{
		Txt.msg(42);
		// Running an empty task waits for events already queued on the Swing thread, so any window
		// that msg scheduled exists before frames are scanned.
		EventQueue.invokeAndWait(() -> {});
		JFrame d = null;
		// The last visible frame is taken as the message window and is assumed to be a JFrame.
		for(Frame f : Frame.getFrames()) if(f.isVisible()) d = (JFrame) f;
		assertEquals("42", ((JLabel) d.getContentPane().getComponent(0)).getText());
		// Disposing keeps the window from outliving the test.
		d.dispose();
	}
}
