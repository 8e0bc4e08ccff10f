// Stand-in for the host IDE: the objects stored in one file, kept as
// <xmi:XMI> with one element per object, named by its class, with xmi:id, owner and its values.
package oracle.mof.storage;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import oracle.ide.net.URLFileSystem;
import oracle.mof.cmof.CMOFClass;
import oracle.mof.cmof.CMOFProperty;
import oracle.mof.metamodel.MOFObject;
import oracle.uml.v2.metamodel.MetaPackage_;

public class ResourceStorage
{
  private final StorageManager m_manager;
  private final URL m_url;
  private final LinkedHashMap<String, ObjectStorage> m_objects = new LinkedHashMap<String, ObjectStorage>();
  /** The file's time and length when it was last read or written. */
  String m_stamp;

  ResourceStorage(StorageManager manager, URL url)
  {
    m_manager = manager;
    m_url = url;
  }

  public URL getURL()
  {
    return m_url;
  }

  public ObjectStorage[] getObjects()
  {
    return m_objects.values().toArray(new ObjectStorage[0]);
  }

  public ObjectStorage createObject(CMOFClass type, String uuid)
  {
    ObjectStorage os = new ObjectStorage(this, type, uuid);
    m_objects.put(uuid, os);
    fire(true);
    return os;
  }

  /**
   * Returns the object with the UUID, or null.
   */
  public ObjectStorage getObjectByUUID(String uuid)
  {
    return m_objects.get(uuid);
  }

  void fire(boolean added)
  {
    m_manager.fire(new StorageEvent(m_url), added);
  }

  static String stamp(File file)
  {
    return file.lastModified() + ":" + file.length();
  }

  void load() throws Exception
  {
    File file = URLFileSystem.toFile(m_url);
    Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
    Map<ObjectStorage, String> owners = new LinkedHashMap<ObjectStorage, String>();
    for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (!(n instanceof Element))
        continue;
      Element e = (Element) n;
      CMOFClass type = (CMOFClass) m_manager.getMetaModelManager().getElement(MetaPackage_.URI + "#" + e.getTagName());
      ObjectStorage os = new ObjectStorage(this, type, e.getAttribute("xmi:id"));
      m_objects.put(e.getAttribute("xmi:id"), os);
      owners.put(os, e.getAttribute("owner"));
      for (Node v = e.getFirstChild(); v != null; v = v.getNextSibling())
      {
        if (!(v instanceof Element))
          continue;
        CMOFProperty p = type.getLocalAttribute(v.getNodeName());
        Object old = os.m_values.get(v.getNodeName());
        if (p != null && p.getUpper() > 1)
        {
          List<String> list = new ArrayList<String>();
          if (old != null)
            list.addAll(List.of((String[]) old));
          list.add(v.getTextContent());
          os.m_values.put(v.getNodeName(), list.toArray(new String[0]));
        }
        else
          os.m_values.put(v.getNodeName(), v.getTextContent());
      }
    }
    for (Map.Entry<ObjectStorage, String> owner : owners.entrySet())
      owner.getKey().initOwner(m_objects.get(owner.getValue()));
    m_stamp = stamp(file);
  }

  void write() throws Exception
  {
    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element root = doc.createElement("xmi:XMI");
    root.setAttribute("xmlns:xmi", "http://www.omg.org/XMI");
    root.setAttribute("xmi:version", "2.1");
    doc.appendChild(root);
    for (ObjectStorage os : m_objects.values())
    {
      Element e = doc.createElement(os.getType().getName());
      e.setAttribute("xmi:id", (String) os.get(MOFObject.UUID));
      if (os.getOwner() != null)
        e.setAttribute("owner", (String) os.getOwner().get(MOFObject.UUID));
      root.appendChild(e);
      for (Map.Entry<String, Object> value : os.m_values.entrySet())
      {
        Object[] values = value.getValue() instanceof String[] ? (String[]) value.getValue() :
                          new Object[] { value.getValue() };
        for (Object v : values)
          e.appendChild(doc.createElement(value.getKey())).setTextContent(String.valueOf(v));
      }
    }
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.INDENT, "yes");
    t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
    File file = URLFileSystem.toFile(m_url);
    file.getParentFile().mkdirs();
    t.transform(new DOMSource(doc), new StreamResult(file));
    m_stamp = stamp(file);
  }
}
