/*
 * Remote contract: check sends an IP string, gets back an int.
 */
package net.seldetia.axis.services.BlackList;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface BlackList extends Remote {
    public int check(String ip) throws RemoteException;
}
