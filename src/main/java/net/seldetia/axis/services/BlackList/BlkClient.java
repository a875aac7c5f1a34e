package net.seldetia.axis.services.BlackList;

public class BlkClient {

	/**
	 * Checks the given IP and exits with the service's result, or -1 on error.
	 */
	public static void main(String[] argv) {
		
		int rt = -1;
		if (argv.length <= 0) System.exit(0);

		String ip = argv[0];
				
		try {
			BlackListServiceLocator bls = new BlackListServiceLocator();
			BlackList bkl = bls.getBlackList();
			rt = bkl.check(ip);
		}
		catch(Exception e) {

		}
		System.exit(rt);	
	}

}
