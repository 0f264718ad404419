/*
 * Immutable holder describing one searchable field: the Type whose comparisons apply to it, a
 * reflective Method, and the arguments stored alongside it.
 */
package fr.lanvatia.adonis.bureau.recherche.moteur.type;

import java.lang.reflect.Method;

public class DescriptionChamp {
	private final Type type;
	private final Method method;
	private final String name;
	private final Object[] args;

	public DescriptionChamp(Type type, Method method, Object... args) {
		this.type = type;
		this.method = method;
		// The name is always empty, because this is the only constructor and nothing else sets it.
		this.name = "";
		this.args = args;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the type
	 */
	public Type getType() {
		return type;
	}

	/**
	 * @return the method
	 */
	public Method getMethod() {
		return method;
	}

	public Object[] getArgs() {
		return args;
	}

}
