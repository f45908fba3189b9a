/*
 * Sends and receives serialized Java objects over sockets, each framed as a four-byte
 * little-endian length followed by the serialized bytes. sendObject and receiveObject must be
 * paired on the two ends. listenSocket wraps receiveObject in a thread that feeds a listener, and
 * findFreePort picks a random port for a server.
 */
package conectividad;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;

public class Stream {

	public static Object receiveObject(Socket c) throws IOException, ClassNotFoundException{
		Object objeto = null;
		if(c.isConnected() && !c.isInputShutdown())
		try{
			int size = 0;
			for(int i=0; i<4; i++){
				// The low byte comes first, so length 300 arrives as 44, 1, 0, 0. An end-of-stream
				// read of -1 makes size negative, which reaches the handler below.
				size |= c.getInputStream().read() << 8*i;
			}
			byte[] bytes = new byte[size];
			for(int i=0; i<size; i++) bytes[i] = (byte) c.getInputStream().read();
			ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
			ObjectInputStream ois = new ObjectInputStream(bis);
			objeto = ois.readObject();
			ois.close();
			bis.close();
		}catch(SocketException e){
			c.close(); throw e;
		}catch(NegativeArraySizeException e){
			c.close(); throw e;
		}
		
		return objeto;
	}
	
	public static void sendObject(Socket c, Object o) throws IOException{
		// Escribir el objeto en el buffer
		ByteArrayOutputStream bs = new ByteArrayOutputStream();
		ObjectOutputStream os = new ObjectOutputStream(bs);
		os.writeObject(o);
		os.close();
		byte[] bytes = bs.toByteArray();
		
		// Transformar la logitud del arreglo en 4b y tal cual el objeto en bytes uno a uno
		if(c.isConnected() && !c.isOutputShutdown()){
			int size = bytes.length;
			for(int i=0; i<4; i++){
				c.getOutputStream().write((size>>8*i)&0xFF);
			}
			for(int i=0; i<bytes.length; i++)
				c.getOutputStream().write(bytes[i]);
		}
		bs.close();
	}
	
	public static Thread listenSocket(Socket c, InputListener i){
		return new LecturaSocket(c, i);
	}
	
	public static int findFreePort(int min, int max){
		int p = 0;
		for(int i=0; i<10; i++){
			// Picks from [min, max); if all ten tries are busy, the last port tried is still
			// returned.
			p = (int) (Math.random()*(max-min) + min);
			try{
				ServerSocket s = new ServerSocket(p); s.close();
			}catch(IOException e){
				continue;
			}
			break;
		}
		return p;
	}
	
}
