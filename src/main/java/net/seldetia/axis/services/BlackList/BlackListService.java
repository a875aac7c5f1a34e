/*
 * JAX-RPC service interface that gives the blacklist endpoint address and builds BlackList proxies
 * for it or a given URL.
 */
package net.seldetia.axis.services.BlackList;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface BlackListService extends Service {
    public String getBlackListAddress();

    public BlackList getBlackList() throws ServiceException;

    public BlackList getBlackList(URL portAddress) throws ServiceException;
}
