/*
 * Receives objects read from a socket and notice of its disconnection.
 */
package conectividad;

import java.net.Socket;

public interface InputListener {

	public void update(Object o);
	
	public void disconnected(Socket canal, Throwable error);
	
}
