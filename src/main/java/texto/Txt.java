/*
 * Joins strings with a separator, and pops up a small window showing any value.
 */
package texto;

import java.awt.EventQueue;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.JLabel;

public class Txt {

	public static String join(Iterable<String> cadenas, String union){
		String r = "";
		for(Iterator<String> i=cadenas.iterator(); i.hasNext();) r += i.next()+union;
		// Drops the trailing separator, and empty input gives "". For example, a and b with ","
		// build "a,b," and return "a,b".
		return r.substring(0,Math.max(0,r.length()-union.length()));
	}
	
	public static String join(String[] cadenas, String union){
		String r = "";
		for(String cadena : cadenas) r += cadena+union;
		return r.substring(0,Math.max(0,r.length()-union.length()));
	}
	
	public static void msg(Object o){
		EventQueue.invokeLater(new Runnable(){
			public void run() {
				JFrame d = new JFrame();
				d.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				d.setSize(150, 80);
				// This is the event-dispatch thread's name, since run executes there.
				d.setTitle(Thread.currentThread().getName());
				d.add(new JLabel(""+o));
				d.setVisible(true);
			}
		});
	}
	
}
