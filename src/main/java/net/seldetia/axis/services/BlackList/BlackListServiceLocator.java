/*
 * Creates client stubs for the BlackList SOAP endpoint on top of the Axis client Service.
 * getBlackList() parses the fixed address and hands it to getBlackList(URL), which builds a
 * BlackListSoapBindingStub tied to this service and names its port from the settable WSDD service
 * name. The getPort overloads return the same kind of stub, chosen by endpoint interface or by
 * port QName. getServiceName and getPorts describe the single BlackList port.
 */
package net.seldetia.axis.services.BlackList;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.HashSet;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Service;
import org.apache.axis.client.Stub;

public class BlackListServiceLocator extends Service implements
		BlackListService {

	static final long serialVersionUID = 4000L;

	private final String BlackList_address = "http://blacklist.example/axis/services/BlackList";

	public String getBlackListAddress() {
		return BlackList_address;
	}

	// The dd to be used when getBlackList(URL) is invoked.
	private String BlackListWSDDServiceName = "BlackList";

	public String getBlackListWSDDServiceName() {
		return BlackListWSDDServiceName;
	}

	/**
	 * Only stubs created after this call get the new name, because each stub reads it when it is
	 * built.
	 */
	public void setBlackListWSDDServiceName(String name) {
		BlackListWSDDServiceName = name;
	}

	public BlackList getBlackList() throws ServiceException {
		URL endpoint;
		try {
			// The address is a constant, so a MalformedURLException here only arises if that
			// constant is edited badly.
			endpoint = new URL(BlackList_address);
		} catch (MalformedURLException e) {
			throw new ServiceException(e);
		}
		return getBlackList(endpoint);
	}

	public BlackList getBlackList(URL portAddress) throws ServiceException {
		try {
			BlackListSoapBindingStub _stub = new BlackListSoapBindingStub(
					portAddress, this);
			_stub.setPortName(getBlackListWSDDServiceName());
			return _stub;
		} catch (AxisFault e) {
			// Callers get null rather than an exception when the stub cannot be built, so they
			// must check the result.
			return null;
		}
	}

	/**
	 * For the given interface, get the stub implementation. If this service has
	 * no port for the given interface, then ServiceException is thrown.
	 */
	public Remote getPort(Class serviceEndpointInterface)
			throws ServiceException {
		// Any Throwable from the class check or stub creation, including a NullPointerException
		// for a null interface, is rethrown wrapped in ServiceException.
		try {
			// True when the requested interface is BlackList itself or extends it.
			if (BlackList.class.isAssignableFrom(serviceEndpointInterface)) {

				BlackListSoapBindingStub _stub = new BlackListSoapBindingStub(
						new URL(BlackList_address), this);
				_stub.setPortName(getBlackListWSDDServiceName());
				return _stub;
			}
		} catch (Throwable t) {
			throw new ServiceException(t);
		}
		throw new ServiceException(
				"There is no stub implementation for the interface:  "
						+ (serviceEndpointInterface == null ? "null"
								: serviceEndpointInterface.getName()));
	}

	/**
	 * For the given interface, get the stub implementation. If this service has
	 * no port for the given interface, then ServiceException is thrown.
	 */
	public Remote getPort(QName portName,
			Class serviceEndpointInterface) throws ServiceException {
		if (portName == null) {
			return getPort(serviceEndpointInterface);
		}
		String inputPortName = portName.getLocalPart();
		// Only the local part is compared, so a BlackList port name in any namespace matches.
		if ("BlackList".equals(inputPortName)) {
			return getBlackList();
		} else {
			// For any other port name, a stub is obtained by interface and then renamed with the
			// full QName.
			Remote _stub = getPort(serviceEndpointInterface);
			((Stub) _stub).setPortName(portName);
			return _stub;
		}
	}

	public QName getServiceName() {
		return new QName(
				"http://blacklist.example/axis/services/BlackList",
				"BlackListService");
	}

	private HashSet ports = null;

	public Iterator getPorts() {
		// Built on first call and reused afterwards; its port QName has no namespace, unlike
		// getServiceName.
		if (ports == null) {
			ports = new HashSet();
			ports.add(new QName("BlackList"));
		}
		return ports.iterator();
	}

}
