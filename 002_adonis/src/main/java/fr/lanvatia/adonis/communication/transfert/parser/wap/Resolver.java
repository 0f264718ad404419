/*
 * Resolves references between parsed objects after all of them are known. During parsing, objects
 * are registered under their lowercased simple class name and deferred References are queued.
 * resolve then turns each path value into an object found by class key and index, following fields
 * from there, and applies it through Processer.processAttribute. Only String values starting with
 * "/@" are processed; other references are left as they are.
 */
package fr.lanvatia.adonis.communication.transfert.parser.wap;

import fr.lanvatia.adonis.communication.CommunicationActivator;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Resolver
{

	private final List<Reference> references;
	/**
	 * Maps a lowercased simple class name to its objects in registration order; a path's index is
	 * the position in this list.
	 */
	private final Map<String, List<Object>> objects;
	private final Processer processer;
	/**
	 * True only while resolve runs, so references added during resolution are dropped rather than
	 * appended to the list being iterated.
	 */
	private boolean closed;

	public Resolver(final Processer processer)
	{
		references = new ArrayList<Reference>();
		objects = new HashMap<String, List<Object>>();
		this.processer = processer;
		closed = false;
	}

	public void addReference(final Reference ref)
	{
		if (!closed)
		{
			references.add(ref);
		}
	}

	public void addObject(final Object current)
	{
		// For example an instance of class Site is stored under "site", matching the lowercased
		// first segment of a path.
		String key = current.getClass().getSimpleName().toLowerCase();
		if (!objects.containsKey(key))
		{
			objects.put(key, new ArrayList<Object>());
		}
		objects.get(key).add(current);
	}

	/**
	 * Returns the live objects map, not a copy; an exception in one reference is logged and the
	 * loop moves on to the next reference.
	 */
	public Map<String, List<Object>> resolve() throws IllegalAccessException, InvocationTargetException
	{
		closed = true;
		Map<String, List<Object>> ret;
		for (Reference ref : references)
		{

			try
			{
				Object objRef = ref.getValue();

				if (objRef instanceof String)
				{

					// References are paths of the form /@key.index/@field.index, separated by spaces
					if (((String) objRef).startsWith("/@"))
					{
						// Each space-separated path is resolved separately and applied with its
						// own processAttribute call, so a list attribute gains one element per
						// path.
						for (String item : ((String) ref.getValue()).split(" "))
						{
							Object courant = null;
							// For example "/@site.0/@zones.2" splits into "", "site.0" and
							// "zones.2": the empty part has no dot and is skipped, "site.0" takes
							// the first registered site, and "zones.2" reads that site's zones
							// field and takes element 2.
							for (String val : item.split("/@"))
							{
								String[] chaines = val.split("\\.");
								if (chaines.length == 2)
								{
									String key = chaines[0];
									String keyLower = key.toLowerCase();
									int index = Integer.parseInt(chaines[1].trim());
									// A segment is used as a root lookup while courant is still
									// null; an unknown key or an index out of range leaves courant
									// null, and the next segment is then tried as a root.
									if ((courant == null) && objects.containsKey(keyLower) && (objects.get(keyLower).size() > index))
									{
										courant = objects.get(keyLower).get(index);
									}
									else if (courant != null)
									{
										String initiale = key.substring(0, 1).toLowerCase(Locale.getDefault());
										String corps = key.substring(1);

										try
										{
											Field field = Processer.getField(courant.getClass(), initiale + corps);
											if (field.getType().isArray())
											{
												Object[] tab = (Object[]) field.get(courant);
												courant = tab[index];
											}
											else if (field.getGenericType() instanceof ParameterizedType)
											{
												Collection<Object> liste = (Collection<Object>) field.get(courant);
												if (liste == null)
												{
													CommunicationActivator.getLogger().logInfo("NullField : " + courant.getClass().getSimpleName() + ", " + initiale + corps);
												}

												if (liste == null || liste.isEmpty())
												{
													CommunicationActivator.getLogger().logWarning(
															"Attention : Resolver:resole. La liste est vide!! Impossible de récupérer le champ " + initiale + corps);
												}
												else
												{
													// An index past the end throws an
													// IndexOutOfBoundsException, caught below, which
													// abandons the remaining paths of this reference.
													courant = liste.toArray()[index];
												}
											}
											else
											{
												courant = field.get(courant);
											}
										}
										catch (NoSuchFieldException e)
										{
											CommunicationActivator.getLogger().logInfo("NoSuchField : " + courant.getClass().getSimpleName() + ", " + initiale + corps);
										}
									}
								}
							}
							if (courant != null)
							{
								// When the path resolved, the object found replaces the string
								// passed to processAttribute.
								objRef = courant;
							}
							processer.processAttribute(ref.getObj(), ref.getAttribute(), objRef);
						}
					}
				}
			}
			catch (IndexOutOfBoundsException e)
			{
				CommunicationActivator.getLogger().logError(e);
			}
			catch (Exception e)
			{
				CommunicationActivator.getLogger().logError(e);
			}
		}
		ret = objects;
		// Reopened so that references can be collected again for a later resolve.
		closed = false;
		return ret;
	}
}
