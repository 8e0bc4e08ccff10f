package oracle.uml.v2.migration.artifact;

import java.util.HashMap;
import java.util.List;

import oracle.bm.meta.MetaDomain;
import oracle.bm.meta.MetaLOV;
import oracle.bm.meta.MetaLiteral;
import oracle.bm.meta.MetaMigrator;
import oracle.bm.meta.MetaProperty;
import oracle.modeler.bmmigrate.management.MigratableResource;

/**
 * LOVHandler converts a LOV in the domain model to a String property. The
 * values in the LOV are converted to their UML 2 equivalent and the values
 * are converted to String.
 */
public class LOVHandler
  extends PropertyHandler
{
  /**
   * Maps each literal name of the source LOV to its UML 2 string value.
   */
  private HashMap<Object, String> m_valueMap;

  public LOVHandler()
  {
    super();
    m_valueMap = new HashMap<Object, String>();
  }

  /**
   * @see oracle.uml.v2.migration.artifact.PropertyHandler#init(TypeHandler, MetaProperty, MetaMigrator)
   */
  protected void init(TypeHandler handler,
                      MetaProperty element,
                      MetaMigrator migrator)
  {
    super.init(handler, element, migrator);

    MetaDomain domain = ((MetaLOV)element).getDomain();
    // Keyed by literal name, so if two literals share a name, the one with the lower index wins
    // because it is put last.
    for (int i = domain.size() - 1; i >= 0; i--)
    {
      MetaLiteral literal = domain.getLiteral(i);
      List<MetaMigrator> migrators = literal.getMigrators();
      // A literal may have at most one migrator. With one, its name is the new value. With none,
      // the name is converted, e.g. "NOT_NULL" gives "notNull".
      if (migrators.size() > 1)
      {
        throw new IllegalStateException("Too many migrators");
      }

      m_valueMap.put(literal.getName(),
                     (migrators.size() == 1) ? 
                     migrators.get(0).getName() : convertName(literal.getName()));
    }
  }

  /**
   * @see oracle.uml.v2.migration.artifact.PropertyHandler#convertValue(MigratableResource, Object)
   */
  protected String convertValue(MigratableResource resource,
                                Object value)
  {
    // A value that is not a known literal converts to null, and that null is still handed to
    // setValue.
    return m_valueMap.get(value);
  }


}
