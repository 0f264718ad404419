/*
 * Reads a WAP XML file with a StAX stream reader, builds model objects from it, then sorts the
 * top-level results into the inherited collections. parse(String) calls init to open the reader,
 * the private parse() to walk the events, and clear to close the reader. Objects are created and
 * filled through the Processer. Links that cannot be set at once are queued as References in the
 * Resolver, which is built with the same Processer and returns the final objects grouped by key. A
 * stack of the open elements carries state from one event to the next.
 */
package fr.lanvatia.adonis.communication.transfert.parser;

import fr.lanvatia.adonis.communication.CommunicationActivator;
import fr.lanvatia.adonis.communication.transfert.parser.wap.Processer;
import fr.lanvatia.adonis.communication.transfert.parser.wap.Reference;
import fr.lanvatia.adonis.communication.transfert.parser.wap.Resolver;
import fr.lanvatia.adonis.core.exceptions.TransfertException;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.site.AdonisVersion;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.xml.stream.Location;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLReporter;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class ParserWAP extends Parser {

  private XMLInputFactory factory;
  private XMLStreamReader reader;
  private final Processer processer;
  private final Resolver resolver;
  /**
   * Holds one entry per open element: the object built for it, a Bouchon when none could be built,
   * or a String once the element has received text; the entry just below the top is the parent.
   */
  private final Stack<Object> stack = new Stack<Object>();

  /** Placeholder pushed on the stack for elements that map to no object. */
  private class Bouchon  {

  }

  public ParserWAP() {
    this.processer = new Processer();
    // The Resolver is given this parser's own Processer rather than a separate one.
    this.resolver = new Resolver(processer);
  }

  @Override
  public void parse(String filename) throws TransfertException {
    try {
      File file = new File(filename);
      init(file);
      // The result is only available once the whole stream has been read, and the reader is closed
      // before the objects are sorted.
      Map<String, List<Object>> result = parse();
      clear();

      for (String s : result.keySet()) {

        for (Object obj : result.get(s)) {
          // A Plateforme is not kept itself; only its dispositifs are added.
          if (obj instanceof Plateforme) {
            this.dispositifs.addAll(((Plateforme) obj).getDispositifs());
          }
          else if (obj instanceof Dispositif) {
            this.dispositifs.add((Dispositif) obj);
          }
          else if (obj instanceof Protocole) {
            this.protocoles.add((Protocole) obj);
          }
          else if (obj instanceof Utilisateur) {
            this.utilisateurs.add((Utilisateur) obj);
          }
          else if (obj instanceof ProjetDeSaisie) {

            // Only one project is kept, so if the result holds several, the last one met replaces
            // the others.
            this.projetDeSaisie = (ProjetDeSaisie) obj;
          }
          else if (obj instanceof Saisie) {

            this.saisies.add((Saisie) obj);
          }
          else if (obj instanceof AdonisVersion) {
            this.setAdonisVersion((AdonisVersion) obj);
          }
        }
      }
      // Saisies that came without a project are attached to the current projetDeSaisie, which may
      // still be null.
      for (Saisie saisie : this.saisies) {
        if (saisie.getProjetDeSaisie() == null) {
          saisie.setProjetDeSaisie(this.projetDeSaisie);

        }
      }

    }
    catch (FileNotFoundException e) {
      // Each failure is rethrown with only its message, so the original exception type and stack
      // trace are lost.
      throw new TransfertException(e.getMessage());
    }
    catch (XMLStreamException e) {
      throw new TransfertException(e.getMessage());
    }
    catch (IllegalArgumentException e) {
      throw new TransfertException(e.getMessage());
    }
    catch (IllegalAccessException e) {
      throw new TransfertException(e.getMessage());
    }
    catch (InvocationTargetException e) {
      throw new TransfertException(e.getMessage());
    }
    catch (SecurityException e) {
      throw new TransfertException(e.getMessage());
    }
    catch (IOException e) {
      throw new TransfertException(e.getMessage());
    }

  }

  @SuppressWarnings("resource")
  private void init(File file) throws XMLStreamException, IOException {
    factory = XMLInputFactory.newInstance();
    // External entities are turned off, so entity references to outside resources are not loaded.
    factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
    factory.setXMLReporter(new XMLReporter() {

      @Override
      public void report(String message, String typeErreur, Object source, Location location)
          throws XMLStreamException {
        // Problems reported through the XMLReporter are only logged at info level and do not stop
        // parsing.
        CommunicationActivator.getLogger().logInfo(
            "Erreur de type : " + typeErreur + ", message : " + message);
      }
    });

    // The whole file is read into memory first so its start can be rewritten before parsing.
    // ISO-8859-1 maps every byte to one char, so the original bytes can be restored afterwards;
    // the bytes are read whole, not by lines, since a line reader takes byte 0x85 for a line end.
    String text = new String(Files.readAllBytes(file.toPath()), "ISO-8859-1");
    // Drop any leading non-word characters (e.g. a BOM) before the first tag
    String xml = text.trim().replaceFirst("^([\\W]+)<", "<");

    // getBytes("ISO-8859-1") restores the file's original bytes, so the reader decodes them
    // according to the encoding the document declares.
    InputStream bais = new ByteArrayInputStream(xml.getBytes("ISO-8859-1"));
    reader = factory.createXMLStreamReader(bais);

  }

  private Map<String, List<Object>> parse() throws IllegalAccessException,
      InvocationTargetException, XMLStreamException {

    String name = null;

    while (this.reader != null && this.reader.hasNext()) {
      int type = this.reader.next();
      switch (type) {
        case XMLStreamConstants.START_ELEMENT:
          name = this.reader.getLocalName();
          Object object = null;
          // A "type" attribute takes precedence: its value, not the element name, names the object
          // to create, and the first such attribute ends the search.
          for (int i = 0; i < this.reader.getAttributeCount(); i++) {
            String attribute = this.reader.getAttributeLocalName(i);
            if ("type".equals(attribute)) {
              String value = this.reader.getAttributeValue(i);
              object = processer.createObjectFromFactory(value);
              break;
            }
          }
          if (object == null) {

            // Without a type, an element nested under a real object is built from its parent,
            // while a root element or one under a Bouchon is built from its own name.
            if (!stack.empty() && stack.peek().getClass() != Bouchon.class) {
              object = this.processer.createObjectFromStack(name, stack.peek());
            }
            else{
              object = this.processer.createObjectFromFactory(name);
            }
          }
          if (object != null) {
            for (int i = 0; i < this.reader.getAttributeCount(); i++) {
              String attribute = this.reader.getAttributeLocalName(i);
              if (!"type".equals(attribute)) {
                String value = this.reader.getAttributeValue(i);

                Object result = null;
                // Values starting with "/@" are not applied here but always queued as a Reference,
                // and so is any value for which processAttribute returns null.
                if (!value.startsWith("/@")) {
                  result = this.processer.processAttribute(object, attribute, value);

                }
                if (result == null) {
                  Reference reference = new Reference(object, attribute, value);
                  this.resolver.addReference(reference);
                }
              }
            }

          }
          else {
            // Pushing a Bouchon keeps the stack depth equal to the element depth, so END_ELEMENT
            // still pops the entry that belongs to the closing element.
            object = new Bouchon();
          }
          
          this.stack.push(object);
          break;
        case XMLStreamConstants.END_ELEMENT:
          // A closing root element is handed to the resolver as a top-level object unless it is a
          // Bouchon.
          if (stack.size() == 1) {
            Object value = stack.pop();
            if (value.getClass() != Bouchon.class) {
              resolver.addObject(value);
            }

          }
          else if (this.stack.size() > 1) {

            Object courant = this.stack.pop();
            Object parent = this.stack.peek();
            if (!(courant.getClass() == Bouchon.class)
                && !(parent.getClass() == Bouchon.class)) {

              // The closing element's name is used as the name of the parent feature that receives
              // the child, and a null result defers the link as with attributes.
              String attribute = this.reader.getLocalName();
              Object result = this.processer.processAttribute(parent, attribute, courant);

              if (result == null) {
                Reference reference = new Reference(parent, attribute, courant);
                this.resolver.addReference(reference);
              }
            }
            // After the pop, a size of 1 means the child sat directly under the root, so it is
            // registered as a top-level object; text values are not. For <root><a/></root>,
            // closing a pops [root, a] to [root] and registers a.
            if (courant.getClass() != Bouchon.class
                && courant.getClass() != String.class && this.stack.size() == 1) {
              resolver.addObject(courant);
            }
          }

          break;
        case XMLStreamConstants.CHARACTERS:
          if (this.stack.size() >= 1) {
            if ( reader.hasText()) {
              // Newlines and surrounding blanks are stripped only to test for emptiness, so
              // whitespace between tags is skipped; the untrimmed text is what gets stored.
              String text = this.reader.getText().replace('\n', ' ').trim();
              if (!text.isEmpty()) {
                Object obj = this.stack.pop();
                text = this.reader.getText();
                // Text can arrive in several CHARACTERS events, so a String already on top is
                // extended: "ab" followed by "c" gives "abc".
                if (obj.getClass() == String.class) {
                  text = new StringBuilder(obj.toString()).append(text).toString();
                }
                else if (obj.getClass() != Bouchon.class) {
                  // Text inside an element that already holds an object is logged, and that object
                  // is then replaced on the stack by the text.
                  CommunicationActivator.getLogger().logInfo("Xml mal formé");
                }
                // The String replaces the top entry, so END_ELEMENT passes the text to the parent
                // as the element's value.
                this.stack.push(new String(text));
              }
            }
          }
          break;
        default:

      }

    }

    return resolver.resolve();
  }

  private void clear() throws XMLStreamException {
    if (this.reader != null)
      this.reader.close();
  }


}
