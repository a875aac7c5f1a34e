package net.seldetia.axis.services.BlackList;

public class BlkClient {

	/**
	 * Checks the given IP and exits with the service's result, or -1 on error.
	 */
	public static void main(String[] argv) {
		
		int result = -1;
		// With no IP argument, the client exits with 0 without contacting the service.
		if (argv.length <= 0) System.exit(0);

		String ip = argv[0];
				
		try {
			BlackListServiceLocator locator = new BlackListServiceLocator();
			BlackList blackList = locator.getBlackList();
			// Any exception, including a null stub, leaves the result at -1.
			result = blackList.check(ip);
		}
		catch(Exception e) {

		}
		System.exit(result);	
	}

}
