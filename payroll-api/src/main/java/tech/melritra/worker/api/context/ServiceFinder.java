package tech.melritra.worker.api.context;

import java.util.ServiceLoader;
import java.util.function.Predicate;

import tech.melritra.worker.api.exceptions.ServiceNotFoundException;

final class ServiceFinder {

	private ServiceFinder() {
	}

	/** The registered implementation of the service type that matches, else ServiceNotFoundException. */
	static <S> S find(Class<S> type, Predicate<S> matches) {
		// Providers are loaded afresh on each call and instantiated in turn until one matches. If
		// several match, which one is returned is not fixed.
		return ServiceLoader.load(type).stream()
				.map(ServiceLoader.Provider::get)
				.filter(matches)
				.findAny()
				.orElseThrow(() -> new ServiceNotFoundException());
	}
}
