/*
 * Thread that feeds each object read from one socket to a listener until reading fails, then
 * reports the disconnection.
 */
package conectividad;

import java.net.Socket;

class LecturaSocket extends Thread{

	private Socket canal;
	private InputListener lector;
	
	public LecturaSocket(Socket c, InputListener o){
		canal = c;
		lector = o;
	}
	
	public void run(){
		try{
			while(canal.isConnected()){
				try{
					// Objects whose class can't be loaded are skipped, and reading continues.
					lector.update(Stream.receiveObject(canal));
				}catch(ClassNotFoundException e){}
			}
			lector.disconnected(canal, new Exception("El socket no esta conectado"));
		}catch(Exception e){
			lector.disconnected(canal, e);
		}
	}
}
