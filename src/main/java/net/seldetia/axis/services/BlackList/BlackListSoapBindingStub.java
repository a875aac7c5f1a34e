/*
 * Sends the check operation over SOAP through Axis: the constructor puts the endpoint and service
 * into the inherited Stub fields, and each check call builds a fresh Call from them.
 */
package net.seldetia.axis.services.BlackList;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.encoding.XMLType;

public class BlackListSoapBindingStub extends Stub implements BlackList {

	public BlackListSoapBindingStub(URL endpointURL,
			javax.xml.rpc.Service service) throws AxisFault {
		super.cachedEndpoint = endpointURL;
		super.service = service;
	}

	public int check(String ip) throws RemoteException {
		try {
			Call _call = _createCall();
			_call.setTargetEndpointAddress(cachedEndpoint);
			// The operation's namespace comes from the service's own name, so the service field
			// must already be set.
			_call.setOperationName(new QName(service.getServiceName()
					.getNamespaceURI(), "check"));
			_call.addParameter("ip", XMLType.XSD_STRING, ParameterMode.IN);
			_call.setReturnType(XMLType.XSD_INT);
			return ((Integer) _call.invoke(new Object[] { ip })).intValue();
		} catch (ServiceException e) {
			// A ServiceException is wrapped as an AxisFault, so callers only ever see a
			// RemoteException.
			throw AxisFault.makeFault(e);
		}
	}
}
