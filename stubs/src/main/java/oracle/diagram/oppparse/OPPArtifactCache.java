// Stand-in for the host IDE: keeps parsed BM artifacts by id.
package oracle.diagram.oppparse;

public interface OPPArtifactCache
{
  void cacheArtifact(OPPCID cid, OPPArtifact artifact);

  OPPArtifact resolveCID(OPPCID cid);
}
