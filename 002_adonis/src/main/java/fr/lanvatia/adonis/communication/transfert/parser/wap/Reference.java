/*
 * Holds one deferred assignment, made up of the target object, the attribute name and the raw
 * value, which Resolver later applies through Processer.processAttribute.
 */
package fr.lanvatia.adonis.communication.transfert.parser.wap;

public class Reference
{

	private Object obj;
	private String attribute;
	private Object value;

	public Reference(final Object obj, final String attribute, final Object value)
	{
		this.obj = obj;
		this.attribute = attribute;
		this.value = value;
	}

	public Object getObj()
	{
		return obj;
	}

	public String getAttribute()
	{
		return attribute;
	}

	public Object getValue()
	{
		return value;
	}
}
