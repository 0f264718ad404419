/*
 * Sets attributes on model objects by reflection and creates model objects through a fixed list of
 * EMF factories, for a parser that builds an object tree from text values. processAttribute
 * normalises the attribute name with convertFieldCamelCase and finds the field with getField. It
 * then branches on the field type: an array is extended through its getter and setter, a
 * parameterised list is appended to in place, and any other field goes through the setter. A
 * String value meant for a non-String target is split on spaces, and each token is converted by
 * transform. createObjectFromStack and createObjectFromFactory build a child object by calling a
 * factory method named "create" plus the type's simple name. Reflection errors are logged rather
 * than thrown, and the caller then gets null.
 */
package fr.lanvatia.adonis.communication.transfert.parser.wap;

import fr.lanvatia.adonis.communication.CommunicationActivator;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBaseFactory;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;
import fr.lanvatia.adonis.modeleMetier.site.SiteFactory;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurFactory;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class Processer
{

	/**
	 * invokeMethodIgnoreCase searches these factories in insertion order, and the first one with a
	 * matching method name wins, so reordering them changes which factory creates a type when two
	 * factories share a method name.
	 */
	private final List<EFactory> factories;

	public Processer()
	{
		factories = new ArrayList<EFactory>();
		factories.add(PlateformeFactory.eINSTANCE);
		factories.add(ProjetDeSaisieFactory.eINSTANCE);
		factories.add(ProtocoleFactory.eINSTANCE);
		factories.add(VariablesFactory.eINSTANCE);
		factories.add(SaisieTerrainFactory.eINSTANCE);
		factories.add(ConceptsDeBaseFactory.eINSTANCE);
		factories.add(UtilisateurFactory.eINSTANCE);
		factories.add(SiteFactory.eINSTANCE);
	}

	/**
	 * Returns object once at least one converted value has been applied, otherwise null; a null
	 * object, attribute or value, or an empty attribute, does nothing.
	 */
	public Object processAttribute(final Object object, String attribute, Object value)
	{
		Object ret = null;
		try
		{
			if ((object != null) && (attribute != null) && (value != null) && (attribute.length() > 0))
			{
				// For example "URLSite" becomes "urlSite", so a field can be found from an element
				// name written with a run of capitals.
				attribute = convertFieldCamelCase(attribute);
				String initiale = attribute.substring(0, 1).toLowerCase(Locale.getDefault());
				String corps = attribute.substring(1);

				// An unknown field throws NoSuchFieldException, which is only logged at info level
				// below, and null is returned.
				Field field = getField(object.getClass(), attribute);

				// The capital initial builds accessor names, e.g. "urlSite" gives "getUrlSite" and
				// "setUrlSite".
				initiale = initiale.toUpperCase(Locale.getDefault());

				// Array field: the current array from the getter is copied into a new array sized
				// for old plus new entries and stored back through the setter; e.g. a Double[]
				// holding 1.0 and 2.0 with value "3 4" becomes 1.0, 2.0, 3.0, 4.0.
				if (field.getType().isArray())
				{
					Class<?> type = field.getType().getComponentType();

					List<Object> parameters = new ArrayList<Object>();
					// Only String values are split, on single spaces; a String target keeps the
					// whole text as one value.
					if ((value instanceof String) && (type != String.class))
					{
						for (final String val : ((String) value).split(" "))
						{
							Object obj = transform(type, val);
							// transform returns null for unsupported types, so such tokens are
							// dropped; a token that fails to parse as a number throws
							// NumberFormatException, caught below as IllegalArgumentException, and
							// nothing is set.
							if (obj != null)
							{
								parameters.add(obj);
							}
						}
					}
					else
					{
						Object obj = transform(type, value);
						if (obj != null)
						{
							parameters.add(obj);
						}
					}

					Method get = object.getClass().getMethod("get" + initiale + corps);

					Object[] tab = (Object[]) get.invoke(object);

					Object newTab = Array.newInstance(type, tab.length + parameters.size());

					int i = 0;
					for (i = 0; i < tab.length; i++)
					{
						Array.set(newTab, i, tab[i]);
					}
					for (Object param : parameters)
					{
						Array.set(newTab, i++, param);
					}

					String methode = "set" + initiale + corps;
					// Setters are matched by name only and the first match is used; ret stays null
					// if no setter of that name exists.
					for (Method set : object.getClass().getMethods())
					{
						if (methode.equals(set.getName()))
						{
							set.invoke(object, newTab);
							ret = object;
							break;
						}
					}
				}
				else if (field.getGenericType() instanceof ParameterizedType)
				{
					Method get = object.getClass().getMethod("get" + initiale + corps);
					EList<Object> liste = (EList<Object>) get.invoke(object);

					ParameterizedType pt;
					pt = (ParameterizedType) field.getGenericType();
					Class<?> type = (Class<?>) pt.getActualTypeArguments()[0];

					List<Object> parameters = new ArrayList<Object>();
					if ((value instanceof String) && (type != String.class))
					{
						for (final String val : ((String) value).split(" "))
						{
							Object obj = transform(type, val);
							if (obj != null)
							{
								parameters.add(obj);
							}
						}
					}
					else
					{
						Object obj = transform(type, value);
						if (obj != null)
						{
							parameters.add(obj);
						}
					}
					for (Object param : parameters)
					{
						(liste).add(param);
						// ret is set only when at least one converted value was added.
						ret = object;
					}
				}
				else
				{
					// Other fields: the first setter with the right name is called once per
					// converted value, so "1 2" for an Integer setter calls it twice and leaves 2.
					String methode = "set" + initiale + corps;
					for (Method set : object.getClass().getMethods())
					{
						if (methode.equals(set.getName()))
						{
							for (Class<?> type : set.getParameterTypes())
							{
								List<Object> parameters = new ArrayList<Object>();
								if ((value instanceof String) && (type != String.class))
								{
									for (final String val : ((String) value).split(" "))
									{
										Object obj = transform(type, val);
										if (obj != null)
										{
											parameters.add(obj);
										}
									}
								}
								else
								{
									Object obj = transform(type, value);
									if (obj != null)
									{
										parameters.add(obj);
									}
								}
								for (Object param : parameters)
								{
									Object objParam = param;
									// A CodeEtat already held by another container is copied before being attached
									if ((param instanceof CodeEtat) && ((CodeEtat) param).eContainer() != null && object instanceof ObjetMetier)
									{
										// EcoreUtil.copy gives this object its own CodeEtat,
										// leaving the instance that already has a container where
										// it is.
										objParam = EcoreUtil.copy((CodeEtat) param);
									}
									set.invoke(object, objParam);
									ret = object;
								}
							}
							// Only the first setter with that name is tried; other overloads are
							// never considered.
							break;
						}
					}
				}
			}
		}
		catch (SecurityException e)
		{
			CommunicationActivator.getLogger().logError(e);
		}
		catch (IllegalArgumentException e)
		{
			CommunicationActivator.getLogger().logError(e);
		}
		catch (IllegalAccessException e)
		{
			CommunicationActivator.getLogger().logError(e);
		}
		catch (InvocationTargetException e)
		{
			CommunicationActivator.getLogger().logError(e);
		}
		catch (MalformedURLException e)
		{
			CommunicationActivator.getLogger().logError(e);
		}
		catch (NoSuchFieldException e)
		{
			// A missing field is expected for unknown input names, so it is logged as info rather
			// than as an error.
			CommunicationActivator.getLogger().logInfo("NoSuchField : " + object.getClass().getSimpleName() + ", " + attribute);
		}
		catch (ParseException e)
		{
			CommunicationActivator.getLogger().logError(e);
		}
		catch (NoSuchMethodException e)
		{
			CommunicationActivator.getLogger().logError(e);
		}
		return ret;
	}

	/**
	 * Given a child name and the parent object on top of the stack, creates an instance of the
	 * parent field's type, using the component type for arrays and the first type argument for
	 * lists; returns null for String fields, unknown fields or types with no factory method.
	 */
	public Object createObjectFromStack(final String name, final Object peek)
	{
		Object obj = null;
		Class<?> type = null;
		try
		{
			String fieldName = convertFieldCamelCase(name);
			Field field = getField(peek.getClass(), fieldName);
			type = field.getType();
			if (field.getType() == String.class)
			{
				return null;
			}
			else if (field.getType().isArray())
			{
				type = field.getType().getComponentType();
			}
			else if (field.getGenericType() instanceof ParameterizedType)
			{
				ParameterizedType pt = (ParameterizedType) field.getGenericType();
				type = (Class<?>) pt.getActualTypeArguments()[0];
			}
			// The factory method name comes from the simple class name, e.g. a field of type Site
			// leads to "createSite".
			obj = createObjectFromFactory(type.getSimpleName());
		}
		catch (SecurityException e)
		{
			CommunicationActivator.getLogger().logError(e);
		}
		catch (NoSuchFieldException e)
		{
			CommunicationActivator.getLogger().logInfo("NoSuchField : " + peek.getClass().getSimpleName() + ", " + name);
		}
		return obj;
	}

	public Object createObjectFromFactory(final String name)
	{
		Object obj = null;
		// "String" is excluded because String fields hold text and no factory creates them.
		if ((name != null) && !"String".equals(name))
		{
			String methode = "create" + name;
			try
			{

				obj = invokeMethodIgnoreCase(methode);
			}
			catch (SecurityException e)
			{
				CommunicationActivator.getLogger().logError(e);
			}
			catch (IllegalArgumentException e)
			{
				CommunicationActivator.getLogger().logError(e);
			}
			catch (IllegalAccessException e)
			{
				CommunicationActivator.getLogger().logError(e);
			}
			catch (InvocationTargetException e)
			{
				CommunicationActivator.getLogger().logError(e);
			}
		}
		return obj;
	}

	/**
	 * The name is compared ignoring case, the method is invoked with no arguments, and null is
	 * returned when no factory has it.
	 */
	protected Object invokeMethodIgnoreCase(final String methodName) throws IllegalAccessException, InvocationTargetException
	{
		Object obj;
		Object current;
		for (EFactory factory : factories)
		{
			Method[] methods = factory.getClass().getMethods();
			for (Method method : methods)
			{
				if (method.getName().equalsIgnoreCase(methodName))
				{
					obj = method.invoke(factory);
					current = obj;
					return current;
				}
			}
		}
		return null;
	}

	/**
	 * Non-String values pass through unchanged, except that a String target gets String.valueOf;
	 * String values are parsed according to the target class, and unsupported targets give null.
	 */
	private Object transform(final Class<?> classe, final Object value) throws MalformedURLException, ParseException, NoSuchMethodException, IllegalAccessException, InvocationTargetException,
			NoSuchFieldException
	{
		String s;
		if (!(value instanceof String))
		{
			if (classe == String.class)
			{
				return String.valueOf(value);
			}
			else
			{
				return value;
			}
		}
		else
		{
			if (classe == String.class)
			{
				return value;
			}
			else if ((classe == Integer.class) || (classe == int.class))
			{
				return Integer.parseInt((String) value);
			}
			else if ((classe == Float.class) || (classe == float.class))
			{
				return Float.parseFloat((String) value);
			}
			else if ((classe == Double.class) || (classe == double.class))
			{
				return Double.parseDouble((String) value);
			}
			else if ((classe == Boolean.class) || (classe == boolean.class))
			{
				// Boolean.parseBoolean never throws: anything other than "true" in any case gives
				// false.
				return Boolean.parseBoolean((String) value);
			}
			else if (classe == URL.class)
			{
				return new URL((String) value);
			}
			else if (classe == Date.class)
			{
				DateFormat df = null;
				s = (String) value;
				// A 29-character value is read as date, time, milliseconds and a zone offset
				// written with a colon: 10 + 1 + 8 + 4 + 6 characters.
				if (s.length() == 29)
				{
					df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
					// Drop the colon of the zone offset so that the Z pattern accepts it
					s = s.substring(0, s.length() - 3) + s.substring(s.length() - 2);
				}
				else
				{
					// Any other length is read without milliseconds or zone, in the default time
					// zone; longer text is cut to its first 19 characters, and shorter text makes
					// parse throw ParseException.
					df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
					if (s.length() > 19)
					{
						s = s.substring(0, 19);
					}
				}
				return df.parse(s);
			}
			else if (classe.isEnum())
			{
				try
				{
					// Enums are first looked up through a static int constant named after the
					// uppercased value plus "_VALUE", e.g. "actif" gives "ACTIF_VALUE", and that
					// int is passed to the static get(int).
					Field field = getField(classe, ((String) value).toUpperCase(Locale.getDefault()) + "_VALUE");
					int val = field.getInt(null);
					Method methode = classe.getMethod("get", int.class);
					return methode.invoke(null, val);
				}
				catch (NoSuchFieldException e)
				{
					// When there is no such constant, getByName is tried with the text as given,
					// then with its first character lowercased.
					Method methode = classe.getMethod("getByName", String.class);
					Object ret = methode.invoke(null, value);

					if ((ret == null) && (value.toString().length() > 0))
					{
						String valStr = value.toString();
						valStr = valStr.substring(0, 1).toLowerCase() + valStr.substring(1);
						ret = methode.invoke(null, valStr);
					}

					return ret;
				}
			}
		}

		// Reached only for String values whose target class has no conversion here; the null
		// return makes callers skip the value.
		CommunicationActivator.getLogger().logInfo("Format non supporté : " + classe.getSimpleName());
		return null;
	}

	/**
	 * Lowercases runs of capitals, keeping the last capital of a run that is followed by a letter,
	 * and lowercases the first character.
	 */
	private static String convertFieldCamelCase(final String fieldName)
	{
		char[] fieldNameChars = fieldName.toCharArray();

		for (int index = 0; index < fieldNameChars.length; index++)
		{
			char currentChar = fieldNameChars[index];
			if (Character.isLetter(currentChar) && Character.isUpperCase(currentChar))
			{
				int index2 = index + 1;
				while (index2 < fieldNameChars.length)
				{
					char nextChar = fieldNameChars[index2];
					if (Character.isLetter(nextChar) && Character.isUpperCase(nextChar))
					{
						fieldNameChars[index2] = Character.toLowerCase(nextChar);
					}
					else
					{
						if (Character.isLetter(nextChar))
						{
							fieldNameChars[index2 - 1] = Character.toUpperCase(fieldNameChars[index2 - 1]);
						}
						break;
					}
					index2++;
				}
				// The for loop's increment then moves past index2, the character that ended the
				// run or the end of the array.
				index = index2;
			}
		}

		// The initial is always lowercased, and it is taken from the original name because the run
		// handling may have uppercased position 0 in the array.
		String initiale = fieldName.substring(0, 1).toLowerCase(Locale.getDefault());
		String corps = String.copyValueOf(fieldNameChars).substring(1);
		return initiale + corps;
	}

	/**
	 * Looks for an exact declared field name first, then for a declared field whose name matches
	 * ignoring case, then repeats both steps in each superclass; throws NoSuchFieldException when
	 * no class in the chain matches. The field is made accessible so Resolver can read private
	 * fields with field.get.
	 */
	public static Field getField(final Class<?> clazz, final String fieldName) throws NoSuchFieldException
	{
		try
		{
			Field result = clazz.getDeclaredField(fieldName);
			result.setAccessible(true);
			return result;
		}
		catch (NoSuchFieldException e)
		{
			for (Field field : clazz.getDeclaredFields())
			{
				if (field.getName().equalsIgnoreCase(fieldName))
				{
					field.setAccessible(true);
					return field;
				}
			}
			Class<?> superClass = clazz.getSuperclass();
			if (superClass != null)
			{
				return getField(superClass, fieldName);
			}
			else
			{
				throw e;
			}
		}
	}
}
