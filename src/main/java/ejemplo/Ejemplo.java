/*
 * Sends each command-line argument as an object over a loopback socket to a listener thread, which
 * prints and collects what arrives. Once the connection closes and the thread ends, the collected
 * values are joined, printed and shown with Txt.msg.
 */
package ejemplo;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import conectividad.InputListener;
import conectividad.Stream;
import texto.Txt;

public class Ejemplo {

	public static void main(String[] args) throws Exception{
		// With no arguments, it prints usage and returns before any socket is opened.
		if(args.length == 0){
			System.out.println("Uso: java -cp target/classes ejemplo.Ejemplo texto...");
			return;
		}
		// The listener thread fills this list, and main reads it only after join, which makes
		// those additions visible.
		final List<String> recibidos = new ArrayList<String>();
		ServerSocket servidor = new ServerSocket(Stream.findFreePort(20000, 30000));
		// The client connects before accept is called, so the connection waits in the backlog and
		// accept does not block.
		Socket cliente = new Socket("localhost", servidor.getLocalPort());
		Thread lectura = Stream.listenSocket(servidor.accept(), new InputListener(){
			public void update(Object o){
				System.out.println("Recibido: "+o);
				recibidos.add(""+o);
			}
			public void disconnected(Socket canal, Throwable error){
				System.out.println("Conexion terminada: "+error);
			}
		});
		lectura.start();
		System.out.println("Enviando: "+Txt.join(args, " "));
		for(String texto : args) Stream.sendObject(cliente, texto);
		// The reader thread ends once the connection closes, so join waits for exactly that.
		cliente.close();
		lectura.join();
		servidor.close();
		String linea = Txt.join(recibidos, ", ");
		System.out.println(linea);
		Txt.msg(linea);
	}
}
