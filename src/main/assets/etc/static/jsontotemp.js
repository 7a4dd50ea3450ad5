var data = JSON.parse('{JSON}');
var tpl = `{HTML}`;
$(function () {
    $('#content').addClass('type-{TYPE}').html(_.template(tpl)(data));
});
