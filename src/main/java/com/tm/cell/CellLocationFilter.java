package com.tm.cell;

/**
 * What a cell location or signal reading is good for.
 */
public class CellLocationFilter {

	/**
	 * A service the network is registered for.
	 */
	public enum ServiceType {
		VOICE(1),
		DATA(2);

		private final int code;

		ServiceType(int code) {
			this.code = code;
		}

		public int getCode() {
			return code;
		}
	}

	/**
	 * The use a reading is checked for; valid when the network is registered for its service.
	 */
	public enum Type {
		VOICE(ServiceType.VOICE),
		DATA(ServiceType.DATA);

		private final ServiceType serviceType;

		Type(ServiceType serviceType) {
			this.serviceType = serviceType;
		}

		public ServiceType getServiceType() {
			return serviceType;
		}
	}
}
