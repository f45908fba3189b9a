/*
 * Checks Stream over a loopback connection: objects arrive at the listener in the order sent, and
 * the disconnect callback fires after the sender closes. It also checks that an unconnected socket
 * neither reads nor writes, and that findFreePort stays within its range.
 */
package conectividad;

import static org.junit.Assert.*;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class StreamTest {

	@Test(timeout=10000)
	public void entregaEnOrdenYAvisaLaDesconexion() throws Exception{
		// Port 0 lets the system pick any free port.
		ServerSocket servidor = new ServerSocket(0);
		Socket cliente = new Socket("localhost", servidor.getLocalPort());
		Socket escuchado = servidor.accept();
		final List<Object> recibidos = new ArrayList<Object>();
		final List<Object> desconexiones = new ArrayList<Object>();
		Thread lectura = Stream.listenSocket(escuchado, new InputListener(){
			public void update(Object o){ recibidos.add(o); }
			public void disconnected(Socket canal, Throwable error){
				desconexiones.add(canal);
				desconexiones.add(error);
			}
		});
		// listenSocket hands back a thread that has not yet been started; calling start on a
		// running thread would throw.
		lectura.start();
		List<Integer> lista = Arrays.asList(1, 2, 3);
		Stream.sendObject(cliente, "hola");
		Stream.sendObject(cliente, lista);
		cliente.close();
		lectura.join();
		servidor.close();
		assertEquals(Arrays.asList("hola", lista), recibidos);
		// Two entries mean a single disconnected call, carrying the accepted socket and then a
		// non-null error.
		assertEquals(2, desconexiones.size());
		assertSame(escuchado, desconexiones.get(0));
		assertNotNull(desconexiones.get(1));
	}

	@Test(timeout=10000)
	public void socketSinConectarNoLeeNiEscribe() throws Exception{
		Socket s = new Socket();
		// The test expects null, and sending afterwards must not throw.
		assertNull(Stream.receiveObject(s));
		Stream.sendObject(s, "nada");
	}

	@Test(timeout=10000)
	public void puertoLibreEnElRango() throws Exception{
		int p = Stream.findFreePort(40000, 40100);
		// The upper bound is exclusive: a range of 40000 to 40100 allows 40000 through 40099.
		assertTrue(p >= 40000 && p < 40100);
		// Binding and closing confirms the returned port can really be opened.
		new ServerSocket(p).close();
	}
}
