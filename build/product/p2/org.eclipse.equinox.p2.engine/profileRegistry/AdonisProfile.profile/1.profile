<?xml version='1.0' encoding='UTF-8'?>
<?profile version='1.0.0'?>
<!-- The p2 profile of the installed product (eclipse.p2.profile in adonis.sh's config.ini): its feature at the
     product's version, which 006 autoupdate/p2/P2Util updates from the site adonisUpdateSite. -->
<profile id='AdonisProfile' timestamp='1'>
  <units size='1'>
    <unit id='fr.lanvatia.adonis.bureau.productFeature' version='7.2.0'>
      <properties size='1'>
        <property name='org.eclipse.equinox.p2.type.group' value='true'/>
      </properties>
      <provides size='1'>
        <provided namespace='org.eclipse.equinox.p2.iu' name='fr.lanvatia.adonis.bureau.productFeature' version='7.2.0'/>
      </provides>
      <touchpoint id='null' version='0.0.0'/>
    </unit>
  </units>
  <iusProperties size='1'>
    <iuProperties id='fr.lanvatia.adonis.bureau.productFeature' version='7.2.0'>
      <properties size='1'>
        <property name='org.eclipse.equinox.p2.type.root' value='true'/>
      </properties>
    </iuProperties>
  </iusProperties>
</profile>
